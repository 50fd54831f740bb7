// Stand-in for the searchable multi-select spinner library (com.devstune; no package of it can be had): the
// members DataloggerEditFragment and SecondaryUsersSelectionListener use. A dialog lists the items
// as check rows under a search field; the done button hands the checked items to the listener.
package com.devstune.searchablemultiselectspinner

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView

class SearchableItem(var text: String, var code: String) {
    var isSelected: Boolean = false
}

interface SelectionCompleteListener {
    fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>)
}

object SearchableMultiSelectSpinner {
    /** Rows show each item's isSelected when drawn, so items checked right after show() appear checked. */
    @JvmStatic
    fun show(
        context: Context, title: String, doneButtonText: String,
        items: MutableList<SearchableItem>, listener: SelectionCompleteListener
    ) {
        val shown = ArrayList(items)
        val adapter = object : ArrayAdapter<SearchableItem>(context, android.R.layout.simple_list_item_multiple_choice, shown) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent) as CheckedTextView
                row.text = shown[position].text
                row.isChecked = shown[position].isSelected
                return row
            }
        }
        val list = ListView(context).apply {
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ ->
                shown[position].isSelected = !shown[position].isSelected
                adapter.notifyDataSetChanged()
            }
        }
        val search = EditText(context).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    shown.clear()
                    shown.addAll(items.filter { it.text.contains(s.toString(), ignoreCase = true) })
                    adapter.notifyDataSetChanged()
                }
            })
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setPositiveButton(doneButtonText) { _, _ ->
                listener.onCompleteSelection(ArrayList(items.filter { it.isSelected }))
            }
            .show()
    }
}
