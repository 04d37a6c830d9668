/*
 * Hands every menu request straight to a wrapped AddMenuDataSource and adds nothing of its own.
 * getInstance caches the first repository it builds in INSTANCE, so the data source passed on any
 * later call is ignored and every caller shares that first one.
 */
package com.ralrorio.operatingsystem.data.add.source

class AddMenuRepository(private val addMenuRemoteDataSource: AddMenuDataSource) : AddMenuDataSource {

    companion object {

        private var INSTANCE: AddMenuRepository? = null

        @JvmStatic
        fun getInstance(addMenuRemoteDataSource: AddMenuDataSource) =
                INSTANCE ?: AddMenuRepository(
                        addMenuRemoteDataSource).also { INSTANCE = it }
    }

    override fun getMenusList(params: HashMap<String, Any>, callback: AddMenuDataSource.LoadAppMenuCallback) {
        addMenuRemoteDataSource.getMenusList(params, callback)
    }

    override fun modifySwitchState(params: String, callback: AddMenuDataSource.LoadAddMenuCallback) {
        addMenuRemoteDataSource.modifySwitchState(params, callback)
    }

}
