/*
 * Sets up the LitePal store when the process starts and fills it once from JSON assets. onCreate
 * publishes the instance for static callers, then opens the store. Only while the XsModel table is
 * empty does it parse books.json into XsModel rows and articles.json into Zzmodel rows, saving
 * each row. A read failure stops startup with an IllegalStateException.
 */
package tai.shujibo.okku;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import tai.shujibo.okku.entity.XsModel;
import tai.shujibo.okku.entity.Zzmodel;

/**
 * Opens the local store and, on the first run (no books stored yet), loads the shipped books and
 * articles from assets/books.json and assets/articles.json.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step, so static code that calls App.getInstance, such as
        // AdSettings' field initializers, finds it.
        instance = this;
        LitePal.initialize(this);
        // Only the book table is checked: if books exist, articles.json is not loaded even when
        // the article table is empty.
        if (LitePal.count(XsModel.class) == 0) {
            loadAsset("books.json", new TypeToken<List<XsModel>>() { }.getType());
            loadAsset("articles.json", new TypeToken<List<Zzmodel>>() { }.getType());
        }
    }

    private void loadAsset(String name, Type listType) {
        try (Reader reader = new InputStreamReader(getAssets().open(name), StandardCharsets.UTF_8)) {
            // The TypeToken picks the row class. Each row saves as its own record, so running this
            // again for the same asset would store every row a second time.
            List<? extends LitePalSupport> rows = new Gson().fromJson(reader, listType);
            for (LitePalSupport row : rows) {
                row.save();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read asset " + name, e);
        }
    }
}
