/*
 * Tests Mongo4Report: whole bodies go into the report database's GridFS bucket and are read back
 * as text, and numbered parts come back filtered by task, log and part number.
 */
package com.sylarix.mongo.client;

import static org.junit.Assert.assertEquals;

import com.mongodb.gridfs.GridFS;
import com.sylarix.mongo.StandInTest;
import com.sylarix.mongo.common.ServiceLocator;

import java.util.Arrays;

import org.junit.Test;

public class Mongo4ReportTest extends StandInTest {

    @Test
    public void storedBodyIsNamedTaskIdLogIdAndReadBack() throws Exception {
        Mongo4Report.storeTaskResultClob(12L, 7L, new StringBuffer("<report>12</report>"));

        GridFS bucket = new GridFS(ServiceLocator.getInstance().getDB("report"), "report");
        // The stored body is a GridFS file named taskId_logId, here "12_7", in the bucket named
        // report.
        assertEquals(1, bucket.find("12_7").size());
        assertEquals("<report>12</report>", Mongo4Report.getTaskResult(12L, 7L));
    }

    @Test
    public void unknownBodyReadsAsEmpty() {
        assertEquals("", Mongo4Report.getTaskResult(404L, 1L));
    }

    @Test
    public void partsComeBackOnlyAsAskedInAscendingNumber() {
        Mongo4Report.storeTaskRstSubClob(20L, 5L, "<part>3</part>", 3);
        Mongo4Report.storeTaskRstSubClob(20L, 5L, "<part>1</part>", 1);
        Mongo4Report.storeTaskRstSubClob(20L, 5L, "<part>2</part>", 2);
        Mongo4Report.storeTaskRstSubClob(20L, 6L, "<other log/>", 1);
        Mongo4Report.storeTaskRstSubClob(21L, 5L, "<other task/>", 1);

        // Only parts 1 and 3 of task 20, log 5 are returned, in ascending order even though [3, 1]
        // was requested; the parts of log 6 and of task 21 are excluded.
        assertEquals(Arrays.asList("<part>1</part>", "<part>3</part>"),
                Mongo4Report.getTaskResultSub(20L, 5L, Arrays.asList(3, 1)));
    }
}
