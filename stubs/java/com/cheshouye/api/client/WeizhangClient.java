package com.cheshouye.api.client;

import android.text.TextUtils;

import com.cheshouye.api.client.json.CarInfo;
import com.cheshouye.api.client.json.CityInfoJson;
import com.cheshouye.api.client.json.ProvinceInfoJson;
import com.cheshouye.api.client.json.WeizhangResponseHistoryJson;
import com.cheshouye.api.client.json.WeizhangResponseJson;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the violation-query SDK's client (com.cheshouye.api.client.WeizhangClient), written
 * from this project's callers. Its server can't be had, so it answers from the data it ships,
 * weizhang.json next to this class on the class path (under stubs/resources): provinces and their
 * cities, registered cars and each car's violations per city. The data is read once, on first use
 * or when WeizhangIntentService runs, whichever comes first, and every call answers from memory.
 */
public final class WeizhangClient {

    private static final String DATA_FILE = "weizhang.json";

    private static final int INFO_ERROR = 1004;
    private static final int INPUT_MSG_ERROR = 5008;
    private static final int NO_WEIZHANG = 2000;
    private static final int HAS_WEIZHANG = 2001;

    private static Data data;

    private WeizhangClient() {
    }

    public static List<ProvinceInfoJson> getAllProvince() {
        return data().provinces;
    }

    /**
     * An unknown province has no cities.
     */
    public static List<CityInfoJson> getCitys(int provinceId) {
        List<CityInfoJson> citys = data().citys.get(provinceId);
        return citys == null ? Collections.<CityInfoJson>emptyList() : citys;
    }

    /**
     * 1004 when the plate, engine or frame number is empty or the city is not one of getCitys';
     * 5008 when no registered car has that plate with an engine and frame number ending in the
     * given ones (letters in any case); otherwise the car's violations in that city: 2001 with
     * them, 2000 with none.
     */
    public static WeizhangResponseJson getWeizhang(CarInfo carInfo) {
        List<WeizhangResponseHistoryJson> none = new ArrayList<WeizhangResponseHistoryJson>();
        if (TextUtils.isEmpty(carInfo.getChepai_no()) || TextUtils.isEmpty(carInfo.getEngine_no())
                || TextUtils.isEmpty(carInfo.getChejia_no()) || !hasCity(carInfo.getCity_id())) {
            return new WeizhangResponseJson(INFO_ERROR, none);
        }
        for (Car car : data().cars) {
            if (car.chepai_no.equalsIgnoreCase(carInfo.getChepai_no())
                    && endsWith(car.engine_no, carInfo.getEngine_no())
                    && endsWith(car.chejia_no, carInfo.getChejia_no())) {
                List<WeizhangResponseHistoryJson> historys = car.historys.get(carInfo.getCity_id());
                if (historys == null || historys.isEmpty()) {
                    return new WeizhangResponseJson(NO_WEIZHANG, none);
                }
                return new WeizhangResponseJson(HAS_WEIZHANG, new ArrayList<WeizhangResponseHistoryJson>(historys));
            }
        }
        return new WeizhangResponseJson(INPUT_MSG_ERROR, none);
    }

    private static boolean hasCity(int cityId) {
        for (List<CityInfoJson> citys : data().citys.values()) {
            for (CityInfoJson city : citys) {
                if (city.getCity_id() == cityId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean endsWith(String registered, String given) {
        return registered.toUpperCase().endsWith(given.toUpperCase());
    }

    /**
     * Reads the data file the first time it is called; later calls return what it read.
     */
    static synchronized Data data() {
        if (data == null) {
            InputStream in = WeizhangClient.class.getResourceAsStream(DATA_FILE);
            if (in == null) {
                throw new IllegalStateException(DATA_FILE + " is not on the class path");
            }
            try {
                Reader reader = new InputStreamReader(in, "UTF-8");
                data = new Gson().fromJson(reader, Data.class);
                reader.close();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + DATA_FILE, e);
            }
        }
        return data;
    }

    /**
     * The shape of the data file.
     */
    static class Data {
        List<ProvinceInfoJson> provinces;
        /** Cities by province id. */
        Map<Integer, List<CityInfoJson>> citys;
        List<Car> cars;
    }

    /**
     * A registered car: full plate, engine and frame numbers, and its violations by city id.
     */
    static class Car {
        String chepai_no;
        String engine_no;
        String chejia_no;
        Map<Integer, List<WeizhangResponseHistoryJson>> historys;
    }
}
