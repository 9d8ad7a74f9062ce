/*
 * Holds a store client's identity and contact strings as a plain value object, with no parsing or
 * parcel code. Equality, hashing and toString all read the same seven fields in the same order, so
 * two clients with equal values behave as the same key in maps and sets.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

/**
 * Only name is public; the others are used just by equals, hashCode and toString.
 */
class Client(

        private val clientType: String?,

        private val cpf_cnpj: String?,

        private val email: String?,

        private val gender: String?,

        private val idClient: String?,

        val name: String?,

        private val rg_ie: String?

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Client) return false

        val client: Client = other

        if (this.clientType != client.clientType)
            return false
        if (this.cpf_cnpj != client.cpf_cnpj)
            return false
        if (this.email != client.email)
            return false
        if (this.gender != client.gender)
            return false
        if (this.idClient != client.idClient)
            return false
        if (this.name != client.name)
            return false
        if (this.rg_ie != client.rg_ie)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31 fold with null adding 0, so a client whose fields are all null hashes to 0
        // and equals any other all-null client.
        var result = clientType?.hashCode() ?: 0
        result = 31 * result + (cpf_cnpj?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (idClient?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (rg_ie?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Client(" +
            "clientType=$clientType, " +
            "cpf_cnpj=$cpf_cnpj, " +
            "email=$email, " +
            "gender=$gender, " +
            "idClient=$idClient, " +
            "name=$name, " +
            "rg_ie=$rg_ie)"
}
