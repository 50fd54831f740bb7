/*
 * Lets the user pick a water-meter kind for the current datalogger. onCreateView fills in the
 * title and serial from SharedInfo, then wires two buttons. Each button sets the global
 * ConstVariables.waterMeterType flags so that exactly one kind is chosen, then navigates to the
 * same detail destination. The next screen therefore has to read those flags to learn which kind
 * was picked. The back button shows a short toast and pops the back stack.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentAddWaterMeterBinding
import com.example.testnavigationcopy.repository.ConstVariables
import com.example.testnavigationcopy.repository.SharedInfo

/**
 *این صفحه برای افزودن قطعه آب سنج به دیتالواگر طراحی شده است.
 * در این صفحه تفاضلی باید بین الکترونیکی و مکانیکی قایل شد.
 */
class AddWaterMeterFragment : Fragment() {

    private lateinit var binding: FragmentAddWaterMeterBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAddWaterMeterBinding.inflate(layoutInflater)

        // Runs after inflate because setUIFields writes into the binding's text views.
        setUIFields()

        binding.mechanicalKindImageButton.setOnClickListener { view: View ->

            ConstVariables.waterMeterType.DIGITAL_16 = false
            // Both flags are set each time, so exactly one is true even if the user comes back and
            // picks again.
            ConstVariables.waterMeterType.MECHANIC_M_BUS_48 = true

            view.findNavController()
                .navigate(R.id.action_addContor_to_contorDetailDigitalFragment)
        }

        binding.digitalKindImageButton.setOnClickListener { view: View ->

            ConstVariables.waterMeterType.DIGITAL_16 = true
            ConstVariables.waterMeterType.MECHANIC_M_BUS_48 = false

            view.findNavController()
                .navigate(R.id.action_addContor_to_contorDetailDigitalFragment)
        }


        binding.backButton.setOnClickListener {

            Toast.makeText(context, "لطفا کمی صبر کنید.", Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        }

        return binding.root
    }

    private fun setUIFields() {
        binding.dataloggerTitleSelfTextView
            .setText(SharedInfo.dataloggerApiObject.title)

        binding.dataloggerSerialTextView.setText(SharedInfo.dataloggerInfo.serial)
    }


}
