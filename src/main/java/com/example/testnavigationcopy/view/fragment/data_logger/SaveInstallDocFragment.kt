/*
 * Returns the fragment it was built with, wrapped as a producer function.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.fragment.app.Fragment

class SaveInstallDocFragment(private val fragment: Fragment): () -> Fragment {
	override fun invoke(): Fragment {
		return fragment
	}
}
