// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_details_product.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_details_product

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.lordetec.uol.meuappuol.R

/**
 * Each accessor looks up its view by id in the Activity's content view on every read, with no
 * cache. The plugin instead keeps found views in a per-Activity map. Because these properties
 * declare non-null types, a missing id throws NullPointerException here, where the plugin's
 * platform-typed property would yield null.
 */
val Activity.toolbar_details: Toolbar get() = findViewById(R.id.toolbar_details)
val Activity.layout_prod_details: NestedScrollView get() = findViewById(R.id.layout_prod_details)
val Activity.layout_root_activation: LinearLayout get() = findViewById(R.id.layout_root_activation)
val Activity.ll_top_activation: LinearLayout get() = findViewById(R.id.ll_top_activation)
val Activity.image_activation_logo_product: ImageView get() = findViewById(R.id.image_activation_logo_product)
val Activity.btn_activation_download: Button get() = findViewById(R.id.btn_activation_download)
val Activity.btn_activation_close: Button get() = findViewById(R.id.btn_activation_close)
val Activity.layout_root_activation_second: LinearLayout get() = findViewById(R.id.layout_root_activation_second)
val Activity.text_activation_second: TextView get() = findViewById(R.id.text_activation_second)
val Activity.logo_product: ImageView get() = findViewById(R.id.logo_product)
val Activity.tx_logo_product: TextView get() = findViewById(R.id.tx_logo_product)
val Activity.titulo_details_product: TextView get() = findViewById(R.id.titulo_details_product)
val Activity.desc1_details_product: TextView get() = findViewById(R.id.desc1_details_product)
val Activity.desc2_details_product: TextView get() = findViewById(R.id.desc2_details_product)
val Activity.acess_app_product: Button get() = findViewById(R.id.acess_app_product)
val Activity.todas_opcoes: LinearLayout get() = findViewById(R.id.todas_opcoes)
val Activity.tx_maisopcoes: TextView get() = findViewById(R.id.tx_maisopcoes)
val Activity.exibir_details_product: ImageView get() = findViewById(R.id.exibir_details_product)
val Activity.linha_opcao: View get() = findViewById(R.id.linha_opcao)
val Activity.detalhes_botoes: LinearLayout get() = findViewById(R.id.detalhes_botoes)
val Activity.saiba_mais: LinearLayout get() = findViewById(R.id.saiba_mais)
val Activity.img_saibamais: ImageView get() = findViewById(R.id.img_saibamais)
val Activity.tx_saibamais: TextView get() = findViewById(R.id.tx_saibamais)
val Activity.set_saibamais: ImageView get() = findViewById(R.id.set_saibamais)
val Activity.painel_product: LinearLayout get() = findViewById(R.id.painel_product)
val Activity.img_painelprod: ImageView get() = findViewById(R.id.img_painelprod)
val Activity.tx_painelprod: TextView get() = findViewById(R.id.tx_painelprod)
val Activity.set_painelprod: ImageView get() = findViewById(R.id.set_painelprod)
val Activity.como_utilizar: LinearLayout get() = findViewById(R.id.como_utilizar)
val Activity.img_comoutilizar: ImageView get() = findViewById(R.id.img_comoutilizar)
val Activity.tx_comoutilizar: TextView get() = findViewById(R.id.tx_comoutilizar)
val Activity.set_comoutilizar: ImageView get() = findViewById(R.id.set_comoutilizar)
val Activity.perg_frequentes: LinearLayout get() = findViewById(R.id.perg_frequentes)
val Activity.img_pgfre: ImageView get() = findViewById(R.id.img_pgfre)
val Activity.tx_pgf: TextView get() = findViewById(R.id.tx_pgf)
val Activity.set_pgf: ImageView get() = findViewById(R.id.set_pgf)
