/*
 * Checks what start-up leaves behind: App.getInstance must be the Robolectric application, and the
 * database must hold the bundled data.
 */
package tai.korean.dramas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import tai.korean.dramas.entity.jiedu;
import tai.korean.dramas.entity.zwmodel;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startUpOpensTheDatabaseWithTheBundledQuizData() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        // Each quiz type from 1 to 10 needs at least two rows, and the path of its first row must
        // name an existing file, the copied media.
        for (int type = 1; type <= 10; type++) {
            List<zwmodel> rows = LitePal.where("type = ?", String.valueOf(type)).find(zwmodel.class);
            assertTrue("type " + type, rows.size() >= 2);
            assertTrue(new File(rows.get(0).path).isFile());
        }
        // At most 15 articles are fetched, and at least 3 of them must be there.
        assertTrue(LitePal.limit(15).find(jiedu.class).size() >= 3);
    }
}
