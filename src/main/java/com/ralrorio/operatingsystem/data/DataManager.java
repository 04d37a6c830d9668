/*
 * Central data access point: one lazily created DataManager implements DataHelper. It forwards
 * user-info updates to AndroidKit and hands out the user, entrance, settings and add-menu
 * repositories, each taken from that repository's own getInstance with a freshly built remote data
 * source.
 */
package com.ralrorio.operatingsystem.data;

import com.ralrorio.operatingsystem.data.add.source.AddMenuRepository;
import com.ralrorio.operatingsystem.data.add.source.remote.AddMenuRemoteDataSource;
import com.ralrorio.operatingsystem.data.entrance.source.EntranceRepository;
import com.ralrorio.operatingsystem.data.entrance.source.remote.EntranceRemoteDataSource;
import com.ralrorio.operatingsystem.data.setting.source.SettingsRepository;
import com.ralrorio.operatingsystem.data.setting.source.remote.SettingRemoteDataSource;
import com.ralrorio.operatingsystem.data.user.User;
import com.ralrorio.operatingsystem.data.user.source.UsersRepository;
import com.ralrorio.operatingsystem.data.user.source.remote.UserRemoteDataSource;
import com.ralrorio.operatingsystem.helper.AndroidKit;

public class DataManager implements DataHelper {


    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DataManager sInstance = null;

    private DataManager() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public synchronized static DataManager getInstance() {
        if (sInstance == null) {
            sInstance = new DataManager();
        }
        return sInstance;
    }

    @Override
    public void updateUserInfo(String jsonStr, User user) {
        AndroidKit.setUserInfo(jsonStr, user);
    }


    @Override
    public UsersRepository getUserRepository() {
        // A new UserRemoteDataSource is built on every call; what getInstance does with it once a
        // repository already exists is decided inside UsersRepository.
        return UsersRepository.getInstance(new UserRemoteDataSource());
    }

    @Override
    public EntranceRepository getEntranceRepository() {
        return EntranceRepository.getInstance(new EntranceRemoteDataSource());
    }

    @Override
    public SettingsRepository getSettingsRepository() {
        return SettingsRepository.getInstance(new SettingRemoteDataSource());
    }

    @Override
    public AddMenuRepository getAddMenuRepository() {
        return AddMenuRepository.getInstance(new AddMenuRemoteDataSource());
    }
}
