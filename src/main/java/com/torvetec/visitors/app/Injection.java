/*
 * Lazily builds one MainRepository from a Retrofit-created MainService, wrapped as the HTTP
 * source, plus the local source, then returns that same repository on every later call.
 */
package com.torvetec.visitors.app;

import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.data.source.http.MainHttpDataSourceImpl;
import com.torvetec.visitors.data.source.http.service.MainService;
import com.torvetec.visitors.data.source.local.MainLocalDataSourceImpl;
import com.torvetec.visitors.utils.RetrofitClient;

public class Injection {

    private static MainRepository mainRepository = null;

    /**
     * The field check skips rebuilding the sources after the first call;
     * MainRepository.getInstance also keeps its own single instance.
     */
    public static MainRepository provideRepository() {
        if (mainRepository == null) {
            mainRepository = MainRepository.getInstance(
                    MainHttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(MainService.class)),
                    MainLocalDataSourceImpl.getInstance()
            );
        }
        return mainRepository;
    }

}
