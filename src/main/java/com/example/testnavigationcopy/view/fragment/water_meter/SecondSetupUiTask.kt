/*
 * Fills the fragment's UI fields by calling setUIFieldsValues.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

private class SecondSetupUiTask(private val fragment: WaterMeterDetailFragment) {
    suspend fun run() {
        fragment.setUIFieldsValues()
    }
}

/**
 * Runs in the caller's coroutine context and does not switch dispatcher.
 */
internal suspend fun showEditFieldsOnMain(fragment: WaterMeterDetailFragment) = SecondSetupUiTask(fragment).run()
