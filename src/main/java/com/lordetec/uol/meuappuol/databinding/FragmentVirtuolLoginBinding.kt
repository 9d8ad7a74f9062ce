package com.lordetec.uol.meuappuol.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBinding
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.LoginBinding

/**
 * View binding of res/layout/fragment_virtuol_login.xml under the name the screen imports. LoginBinding checks the
 * layout's views; the members below are the ones the screen reads.
 */
class FragmentVirtuolLoginBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val buttonConfirm: MaterialButton = rootView.findViewById(R.id.button_confirm)
    val constraintLayout2: ConstraintLayout = rootView.findViewById(R.id.constraintLayout2)
    val linearLayoutInstructions: LinearLayoutCompat = rootView.findViewById(R.id.linear_layout_instructions)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val textFieldPassword: TextInputEditText = rootView.findViewById(R.id.text_field_password)
    val textFieldStoreId: TextInputEditText = rootView.findViewById(R.id.text_field_store_id)
    val textFieldUser: TextInputEditText = rootView.findViewById(R.id.text_field_user)
    val textInputLayoutPassword: TextInputLayout = rootView.findViewById(R.id.textInputLayout_password)
    val textInputLayoutStoreId: TextInputLayout = rootView.findViewById(R.id.textInputLayout_store_id)
    val textInputLayoutUser: TextInputLayout = rootView.findViewById(R.id.textInputLayout_user)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVirtuolLoginBinding {
            LoginBinding.bind(view)
            return FragmentVirtuolLoginBinding(view as ConstraintLayout)
        }
    }
}
