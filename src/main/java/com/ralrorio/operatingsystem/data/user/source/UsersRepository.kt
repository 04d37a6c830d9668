/*
 * Forwards every user operation unchanged to the UserDataSource passed to the constructor. A
 * companion object keeps one shared instance.
 */
package com.ralrorio.operatingsystem.data.user.source

import java.util.HashMap

/**
 * Singleton repository that forwards all user requests to the remote data source.
 */
class UsersRepository(private val userRemoteDataSource: UserDataSource) : UserDataSource {
    override fun getUser(
        isThird : Boolean,
        params: HashMap<String, String>,
        callback: UserDataSource.LoadUsersCallback) {

        userRemoteDataSource.getUser(isThird, params, callback)
    }

    override fun updateUser() {
        userRemoteDataSource.updateUser()
    }

    override fun sendVerifyCode(params: HashMap<String, String>, callback: UserDataSource.GetVerifyCodeCallback) {

        userRemoteDataSource.sendVerifyCode(params, callback)
    }

    companion object {

        private var instance: UsersRepository? = null

        /**
         * Only the data source given on the first call is kept; later arguments are ignored until
         * destroyInstance clears the field.
         */
        @JvmStatic fun getInstance(userRemoteDataSource: UserDataSource): UsersRepository {
            if (instance == null) {
                instance = UsersRepository(userRemoteDataSource)
            }
            return instance!!
        }

    }

    /**
     * Although called on an instance, it clears the shared companion field, so the next
     * getInstance call builds a new repository from its argument.
     */
    fun destroyInstance() {
        instance = null
    }
}
