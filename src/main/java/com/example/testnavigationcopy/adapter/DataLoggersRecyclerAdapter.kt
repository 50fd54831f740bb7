/*
 * Shows a list of data loggers as cards, each numbered from one in Persian digits and with its
 * serial split into spaced groups. The view holder fills a card's text fields and wires its two
 * tap targets, and onBindViewHolder adds a logging tap and a long-press. Each navigating handler
 * first writes the chosen serial (and, for the detail route, the detail flag) into SharedInfo, so
 * that state is set before the next screen opens.
 */
package com.example.testnavigationcopy.adapter

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.DataLoggerListItemBinding
import com.example.testnavigationcopy.extension.englishDigitsToPersian
import com.example.testnavigationcopy.model.api.data_logger.DataLoggers
import com.example.testnavigationcopy.repository.SharedInfo

private const val TAG = "DataLoggersRecyclerAdapter"

class DataLoggersRecyclerAdapter(
    private val context: Activity,
    private val dataLoggers: List<DataLoggers>
) : RecyclerView.Adapter<DataLoggersRecyclerAdapter.DataLoggerViewHolder>() {
    inner class DataLoggerViewHolder(private val binding: DataLoggerListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Disable long press on root view
            binding.root.setOnLongClickListener { true }  // Consume the long-press event
        }

        fun bind(dataLogger: DataLoggers, position: Int) {
            // The number comes from the adapter position, not the data, so position 0 shows as
            // Persian one.
            binding.ivItemCount.text =
                englishDigitsToPersian((position + 1).toString())

            binding.apply {
                tvTitleItem.text = dataLogger.title
                // The last four characters stay together and the rest is cut into threes from the
                // left, e.g. "12345678901" becomes "123 456 7 8901"; an empty serial yields a
                // single space.
                val last4Digits = dataLogger.serial.takeLast(4) // ذخیره چهار رقم پایانی
                val remainingSerial = dataLogger.serial.dropLast(4) // حذف چهار رقم پایانی
                val groupedSerial = remainingSerial.chunked(3).joinToString(" ") // تقسیم به گروه‌های سه رقمی
                val finalSerial = "$groupedSerial $last4Digits" // ترکیب با چهار رقم پایانی
                tvSerialValueItem.text = finalSerial
                tvTypeValueItem.text = dataLogger.type
                tvSoftSerialValueItem.text = dataLogger.softwareVersion
                tvWaterMeterCountValue.text = dataLogger.waterMetersCount.toString()
                tvHardSerialValueItem.text = dataLogger.hardwareVersion
                // Opens the detail route with detail set to true; a long-press on the card runs
                // the same steps.
                ivShowDataLoggerDetail.setOnClickListener {
                    SharedInfo.dataloggerInfo.serial = dataLogger.serial
                    SharedInfo.dataloggerApiObject.detail = true
                    it.findNavController()
                        .navigate(R.id.action_dataLoggersListFragment_to_addDataloggerFragment)
                }

            // Opens the document registration screen, passing only the serial through
            // dataloggerApiObject.
            linearLayDcuDocumentInstall.setOnClickListener {
                SharedInfo.dataloggerApiObject.serial = ""
                SharedInfo.dataloggerApiObject.serial = dataLogger.serial
                it.findNavController()
                    .navigate(R.id.action_dataLoggersListFragment_to_registerWaterMeterDocumentFragment)
            }
            }
        }
    }

    override fun onBindViewHolder(holder: DataLoggerViewHolder, position: Int) {

        val dataLogger = dataLoggers[position]
        holder.bind(dataLogger, position)
        // A plain tap only logs the bound position; navigation starts from the icon, the document
        // area or a long-press.
        holder.itemView.setOnClickListener {
            Log.i(TAG, "Clicked on item at position: $position")
        }

        holder.itemView.setOnLongClickListener { view ->
            SharedInfo.dataloggerInfo.serial = dataLogger.serial
            SharedInfo.dataloggerApiObject.detail = true
            view.findNavController()
                .navigate(R.id.action_dataLoggersListFragment_to_addDataloggerFragment)
            // Returning true marks the long-press as handled, so no click follows it.
            true
        }
    }

    override fun getItemCount(): Int = dataLoggers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataLoggerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve.
        val binding = DataLoggerListItemBinding.inflate(context.layoutInflater, parent, false)
        return DataLoggerViewHolder(binding)
    }
}
