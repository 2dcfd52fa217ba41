package com.pelbetec.bjhadkj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.fragment.PoiFragment;

/**
 * One place on the map: hosts a PoiFragment for the place of the intent.
 */
public class PoiActivity extends AppCompatActivity {

    public static void startIntent(Context context, PoiModel poi, boolean isSearchWorld) {
        Intent intent = new Intent(context, PoiActivity.class);
        intent.putExtra("poiBean", poi);
        intent.putExtra("isSearchWorld", isSearchWorld);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            PoiModel poi = getIntent().getParcelableExtra("poiBean");
            boolean isSearchWorld = getIntent().getBooleanExtra("isSearchWorld", false);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, PoiFragment.newInstance(poi, isSearchWorld))
                    .commit();
        }
    }
}
