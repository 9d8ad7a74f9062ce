package com.lordetec.uol.meuappuol.di

import android.content.Context
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutDataSource
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutDataSourceImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * AboutDataSourceImpl gets its Context through the same Context lookup that databaseModule uses to
 * build AppDatabase.
 */
internal class AboutClubFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		AboutDataSource> {
	override fun invoke(it: k.a.b.e.a): AboutDataSource {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return AboutDataSourceImpl(context = locatorFactory1
			.o(d_2("", Context::class, null, parameters)) as Context)
	}
}
