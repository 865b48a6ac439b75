/*
 * Callback-style source for the three address levels: provinces, the cities of a province id, and
 * the counties of a city id.
 */
package com.belnovo.picker;

import com.belnovo.picker.model.City;

import java.util.List;

public interface AddressProvider {
    interface AddressReceiver<T> {
        void send(List<T> data);
    }

    void provideProvinces(AddressReceiver<City> receiver);

    void provideCitiesWith(int provinceId, AddressReceiver<City> receiver);

    void provideCountiesWith(int cityId, AddressReceiver<City> receiver);
}
