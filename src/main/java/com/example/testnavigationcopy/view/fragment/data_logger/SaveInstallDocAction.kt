/*
 * Reads the installation document from the fragment's form, then passes it to the fragment's save
 * call; the read comes first because the save needs its result.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import com.example.testnavigationcopy.model.datalogger.InstallationDocument

class SaveInstallDocAction(private val fragment: RegisterDataLoggerDocumentFragment) {

	fun run() {
		// 1. 取得安裝單資料
		val installationDocument: InstallationDocument = fragment.getInstallDocumentInfoFromUser()
		// 2. 開始上傳安裝單資料
		fragment.saveDataLoggerInstallDocToServer(installationDocument)
	}
}
