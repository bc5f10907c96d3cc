package com.zalbefen.mobileguard.common.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zalbefen.mobileguard.common.data.annotation.Column;
import com.zalbefen.mobileguard.common.data.annotation.Id;
import com.zalbefen.mobileguard.common.data.annotation.Table;
import com.zalbefen.mobileguard.common.data.annotation.Transient;
import com.zalbefen.mobileguard.common.data.sqlite.Selector;
import com.zalbefen.mobileguard.common.data.sqlite.WhereBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The store as the DAOs use it: save, query by a column, newest first, update and delete by a clause. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqlDataKeeperTest {

    @Table(name = "day_use")
    static class DayUse {
        @Id(column = "_id") int id;
        @Column(column = "date") long date;
        @Column(column = "value") long value;
        boolean wifi;
        @Transient String note;

        private DayUse() {
        }

        DayUse(long date, long value, boolean wifi) {
            this.date = date;
            this.value = value;
            this.wifi = wifi;
            this.note = "not kept";
        }
    }

    @Test
    public void savesQueriesUpdatesAndDeletes() throws Exception {
        SqlDataKeeper keeper = SqlDataKeeper.getInstance(RuntimeEnvironment.getApplication());
        DayUse first = new DayUse(1, 100, false);
        keeper.save(first);
        keeper.save(new DayUse(2, 200, true));
        keeper.save(new DayUse(3, 300, false));
        assertEquals(1, first.id);

        List<DayUse> newestFirst = keeper.findAll(Selector.from(DayUse.class).orderBy("_id", true));
        assertEquals(3, newestFirst.size());
        assertEquals(3, newestFirst.get(0).date);
        assertEquals(null, newestFirst.get(0).note);

        List<DayUse> day2 = keeper.findAll(Selector.from(DayUse.class).where("date", "=", 2L));
        assertEquals(1, day2.size());
        assertEquals(200, day2.get(0).value);
        assertEquals(true, day2.get(0).wifi);

        keeper.update(new DayUse(2, 250, false), WhereBuilder.of("date", "=", 2L));
        List<DayUse> updated = keeper.findAll(Selector.from(DayUse.class).where("date", "=", 2L));
        assertEquals(250, updated.get(0).value);
        assertEquals(2, updated.get(0).id);

        keeper.delete(DayUse.class, WhereBuilder.of("date", ">", 2L));
        keeper.delete(first);
        List<DayUse> left = keeper.findAll(Selector.from(DayUse.class));
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).date);
    }
}
