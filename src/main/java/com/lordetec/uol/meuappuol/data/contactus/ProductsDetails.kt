/*
 * Holds one product's display and link data, read by Gson from a JSON object whose keys match the
 * property names one to one. The numbered sets of five icon, text and url fields line up by their
 * suffix, so entry 3 is maisOpcoesIcone3, maisOpcoesTexto3 and maisOpcoesUrl3. Implementing
 * Serializable lets the whole object be written out with Java serialization, which needs every
 * field's runtime value to be serializable as well.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these fields without calling this constructor, so a key missing from the JSON leaves
 * its field at the JVM default, null for the strings and the list and false for the booleans, even
 * though the types are non-null. mensagemPopup is the only var, so it can be reassigned after
 * parsing, and because the generated equals and hashCode include it, changing it changes how two
 * instances compare.
 */
data class ProductsDetails(
    @SerializedName("corFundo")
    val corFundo: String,
    @SerializedName("corFundoBotao")
    val corFundoBotao: String,
    @SerializedName("corTextoBotao")
    val corTextoBotao: String,
    @SerializedName("descricao1")
    val descricao1: String,
    @SerializedName("descricao2")
    val descricao2: String,
    @SerializedName("fraseAssinante")
    val fraseAssinante: String,
    @SerializedName("fraseNaoAssinante")
    val fraseNaoAssinante: String,
    @SerializedName("icone")
    val icone: String,
    @SerializedName("idProduto")
    val idProduto: List<Int>,
    @SerializedName("imagemFundo")
    val imagemFundo: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("maisOpcoesIcone1")
    val maisOpcoesIcone1: String,
    @SerializedName("maisOpcoesIcone2")
    val maisOpcoesIcone2: String,
    @SerializedName("maisOpcoesIcone3")
    val maisOpcoesIcone3: String,
    @SerializedName("maisOpcoesIcone4")
    val maisOpcoesIcone4: String,
    @SerializedName("maisOpcoesIcone5")
    val maisOpcoesIcone5: String,
    @SerializedName("maisOpcoesTexto1")
    val maisOpcoesTexto1: String,
    @SerializedName("maisOpcoesTexto2")
    val maisOpcoesTexto2: String,
    @SerializedName("maisOpcoesTexto3")
    val maisOpcoesTexto3: String,
    @SerializedName("maisOpcoesTexto4")
    val maisOpcoesTexto4: String,
    @SerializedName("maisOpcoesTexto5")
    val maisOpcoesTexto5: String,
    @SerializedName("maisOpcoesUrl1")
    val maisOpcoesUrl1: String,
    @SerializedName("maisOpcoesUrl2")
    val maisOpcoesUrl2: String,
    @SerializedName("maisOpcoesUrl3")
    val maisOpcoesUrl3: String,
    @SerializedName("maisOpcoesUrl4")
    val maisOpcoesUrl4: String,
    @SerializedName("maisOpcoesUrl5")
    val maisOpcoesUrl5: String,
    @SerializedName("nomeProduto")
    val nomeProduto: String,
    @SerializedName("publico")
    val publico: String,
    @SerializedName("statusAssinante")
    val statusAssinante: Boolean,
    @SerializedName("statusNaoAssinante")
    val statusNaoAssinante: Boolean,
    @SerializedName("temaClaro")
    val temaClaro: Boolean,
    @SerializedName("textoBotao")
    val textoBotao: String,
    @SerializedName("urlAppGoogle")
    val urlAppGoogle: String,
    @SerializedName("urlAppSchemeApple")
    val urlAppSchemeApple: String,
    @SerializedName("urlBotao")
    val urlBotao: String,
    @SerializedName("urlProdutoWeb")
    val urlProdutoWeb: String,
    @SerializedName("mensagemPopup")
    var mensagemPopup: String
) : Serializable
