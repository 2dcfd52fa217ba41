/*
 * Checks that PoiModel keeps its fields through both of its stored forms: a Parcel round trip and
 * a toJSON then fromJSON round trip. It also checks that it reads JSON lacking some keys.
 */
package com.braleto.sdjj282.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoiModelTest {

    @Test
    public void placeTravelsThroughAParcelWhole() {
        PoiModel poi = new PoiModel();
        poi.setName("天安门");
        poi.setAddress("北京市东城区");
        poi.setLatitude(39.9087);
        poi.setLongitude(116.3975);
        poi.setAltitude(44.5);
        poi.setWorld(true);

        Parcel parcel = Parcel.obtain();
        poi.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data. Without rewinding to 0,
        // createFromParcel would read past what was written.
        parcel.setDataPosition(0);
        PoiModel back = PoiModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("天安门", back.getName());
        assertEquals("北京市东城区", back.getAddress());
        // A delta of 0 demands the exact double back, which holds because a Parcel stores doubles
        // bit for bit.
        assertEquals(39.9087, back.getLatitude(), 0);
        assertEquals(116.3975, back.getLongitude(), 0);
        assertEquals(44.5, back.getAltitude(), 0);
        assertTrue(back.isWorld());
    }

    @Test
    public void placeTravelsThroughJsonWhole() throws Exception {
        PoiModel poi = new PoiModel();
        poi.setName("埃菲尔铁塔");
        poi.setLatitude(48.8584);
        poi.setLongitude(2.2945);
        poi.setWorld(true);
        PoiModel back = new PoiModel();
        back.fromJSON(poi.toJSON());
        assertEquals(48.8584, back.getLatitude(), 0);
        assertTrue(back.isWorld());

        // a saved place without accuracy and altitude can be saved again
        PoiModel older = new PoiModel();
        // Only name, latitude and longitude are present, so fromJSON must accept missing keys and
        // toJSON must still write the object out afterwards.
        older.fromJSON(new JSONObject("{\"name\":\"故宫\",\"latitude\":39.9163,\"longitude\":116.3972}"));
        assertEquals("故宫", older.toJSON().getString("name"));
    }
}
