/*
 * Serves all three address levels from the bundled SQLite area table. The constructor makes sure
 * the database file exists, and every request queries rows by parent id and hands the list to the
 * receiver before returning.
 */
package com.belnovo.picker;

import android.content.Context;

import com.belnovo.picker.model.City;

public class DefaultAddressProvider implements AddressProvider {
    private Context context;

    public DefaultAddressProvider(Context context) {
        this.context = context;
        ProvincesDbHelper.copyDbFromRawToFile(context);
    }

    @Override
    public void provideProvinces(AddressReceiver<City> receiver) {
        // Provinces are the rows whose parent id is 0.
        receiver.send(ProvincesDbHelper.querProvinceList(context, 0));
    }

    @Override
    public void provideCitiesWith(int provinceId, AddressReceiver<City> receiver) {
        receiver.send(ProvincesDbHelper.querProvinceList(context, provinceId));
    }

    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<City> receiver) {
        receiver.send(ProvincesDbHelper.querProvinceList(context, cityId));
    }
}
