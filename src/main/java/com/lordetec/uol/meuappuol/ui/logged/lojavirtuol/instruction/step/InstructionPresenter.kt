/*
 * Implements InstructionContract and takes a preferences store and the store API when it is
 * constructed.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore

class InstructionPresenter(
    appSharedPreferences: PreferencesStore,
    storeApi: VirtuolStoreApi

    ) : InstructionContract {
}
