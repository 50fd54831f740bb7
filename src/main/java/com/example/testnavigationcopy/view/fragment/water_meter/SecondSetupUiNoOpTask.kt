/*
 * Does nothing when run.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

private class SecondSetupUiNoOpTask {
    suspend fun run() {
    }
}

/**
 * The receiver fragment is not used.
 */
internal suspend fun WaterMeterDetailFragment.secondSetupUiNoOp() = SecondSetupUiNoOpTask().run()
