/*
 * Runs only when the database holds no quiz rows. Gson reads the bundled JSON into QuizData, and
 * each row's media is copied to app storage and its path rewritten before the row is saved; the
 * articles are saved after that. A read or copy failure is rethrown as IllegalStateException,
 * which stops start-up.
 */
package tai.korean.dramas.startup;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.litepal.LitePal;

import tai.korean.dramas.App;
import tai.korean.dramas.entity.jiedu;
import tai.korean.dramas.entity.zwmodel;

/**
 * Loads the bundled quiz data (assets/quiz_data.json) into the database when it is empty. Each
 * row's media file is copied out of the assets, so its path is one that Glide, MediaPlayer and
 * VideoView all open.
 */
public class Bootstrapper {

    /**
     * Gson matches these fields by name, so the JSON's top-level keys must be zwmodel and jiedu.
     */
    private static class QuizData {
        List<zwmodel> zwmodel;
        List<jiedu> jiedu;
    }

    public void start(App app) {
        // Only quiz rows are counted, so articles are loaded only when no quiz row exists yet.
        if (LitePal.count(zwmodel.class) > 0) {
            return;
        }
        try (Reader reader = new InputStreamReader(app.getAssets().open("quiz_data.json"), StandardCharsets.UTF_8)) {
            QuizData data = new Gson().fromJson(reader, QuizData.class);
            for (zwmodel row : data.zwmodel) {
                row.path = copyAsset(app, row.path);
                row.save();
            }
            for (jiedu article : data.jiedu) {
                article.save();
            }
        } catch (IOException e) {
            throw new IllegalStateException("The bundled quiz data can't be read", e);
        }
    }

    private static String copyAsset(Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        // An existing copy is reused, so rows that share a file name copy it only once.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file.getAbsolutePath();
    }
}
