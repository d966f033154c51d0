/*
 * Sorts timestamped markers into five nested time windows reaching one, two, four, eight and
 * sixteen hours back from when the cutoffs were last computed. The static updateCutoffs must run
 * before addMarker, because addMarker reads the shared cutoffs array, which starts as null. Each
 * instance keeps its own five lists.
 */
package com.bravino.dxflights.buckets;

import android.util.SparseArray;

import com.bravino.dxflights.utils.xml.DataMarker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MarkerBuckets {

    public static Calendar[] cutoffs = null;

    private SparseArray<ArrayList<DataMarker>> buckets = new SparseArray<ArrayList<DataMarker>>();

    public MarkerBuckets() {
        this.buckets.append(0, new ArrayList<DataMarker>());
        this.buckets.append(1, new ArrayList<DataMarker>());
        this.buckets.append(2, new ArrayList<DataMarker>());
        this.buckets.append(3, new ArrayList<DataMarker>());
        this.buckets.append(4, new ArrayList<DataMarker>());
    }

    /**
     * Builds a whole new array and swaps it in with one assignment. Example: called at 12:00 GMT,
     * index 3 holds 04:00 GMT.
     */
    public static void updateCutoffs() {
        Calendar cutoffs[] = new Calendar[5];

        Calendar one = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        one.add(Calendar.HOUR, -1);
        cutoffs[0] = one;

        Calendar two = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        two.add(Calendar.HOUR, -2);
        cutoffs[1] = two;

        Calendar four = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        four.add(Calendar.HOUR, -4);
        cutoffs[2] = four;

        Calendar eight = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        eight.add(Calendar.HOUR, -8);
        cutoffs[3] = eight;

        Calendar sixteen = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        sixteen.add(Calendar.HOUR, -16);
        cutoffs[4] = sixteen;

        MarkerBuckets.cutoffs = cutoffs;
    }

    private void addToBucket(int bucket, DataMarker logMarker) {
        buckets.get(bucket).add(logMarker);
    }

    public List<DataMarker> getBucket(int bucket) {
        return buckets.get(bucket);
    }

    /**
     * Markers with no time are skipped. The five checks are independent rather than else-if, so a
     * marker from 3 hours ago passes cutoffs 2, 3 and 4 and is added to all three of those
     * buckets. A time exactly equal to a cutoff is not after it, so that bucket leaves it out.
     */
    public void addMarker(DataMarker logMarker) {
        if (logMarker.getDateTime() != null) {
            if (logMarker.getDateTime().after(cutoffs[0])) {
                addToBucket(0, logMarker);
            }
            if (logMarker.getDateTime().after(cutoffs[1])) {
                addToBucket(1, logMarker);
            }
            if (logMarker.getDateTime().after(cutoffs[2])) {
                addToBucket(2, logMarker);
            }
            if (logMarker.getDateTime().after(cutoffs[3])) {
                addToBucket(3, logMarker);
            }
            if (logMarker.getDateTime().after(cutoffs[4])) {
                addToBucket(4, logMarker);
            }
        }
    }

}
