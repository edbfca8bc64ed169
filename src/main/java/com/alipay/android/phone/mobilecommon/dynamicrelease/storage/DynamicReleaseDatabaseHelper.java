/*
 * Stores in SQLite the resources that are applied now, keyed by type (drt) and resId, with each
 * one's version and release version. Before a release runs, checkApplyOperationLegal and
 * checkRollbackOperationLegal test an exact drt, resId and resVersion against the table. After the
 * release, updateDynamicResourceItemProcessed writes its rollbacks and applies in one transaction.
 * Callers share one helper per application context.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the resources that are applied now, one row per type and resId.
 */
public final class DynamicReleaseDatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "dynamic_resource_item";
    private static DynamicReleaseDatabaseHelper instance;
    private final Context appContext;

    private DynamicReleaseDatabaseHelper(Context appContext) {
        super(appContext, "dynamic_release.db", null, 1);
        this.appContext = appContext;
    }

    public static synchronized DynamicReleaseDatabaseHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context builds a new helper; otherwise every caller reuses the
        // same one and its open database.
        if (instance == null || instance.appContext != appContext) {
            instance = new DynamicReleaseDatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The primary key on (drt, res_id) allows one version per resource, and the replacing
        // insert below relies on it.
        db.execSQL("CREATE TABLE " + TABLE + " (drt TEXT NOT NULL, res_id TEXT NOT NULL, res_version TEXT NOT NULL,"
                + " drv TEXT, PRIMARY KEY (drt, res_id))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * resId to resVersion of every applied resource.
     */
    public final Map<String, String> queryAppliedDynamicResourceItem() {
        Map<String, String> items = new HashMap<String, String>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"res_id", "res_version"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // The map is keyed by resId alone, so if two types hold the same resId, the row
                // read last wins.
                items.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Only the version that is applied now can be rolled back.
     */
    public final boolean checkRollbackOperationLegal(Context context, String drt, String resId, String resVersion) {
        return countApplied(drt, resId, resVersion) > 0;
    }

    /**
     * A version that is applied already is not applied again.
     */
    public final boolean checkApplyOperationLegal(Context context, String drt, String resId, String resVersion) {
        return countApplied(drt, resId, resVersion) == 0;
    }

    private long countApplied(String drt, String resId, String resVersion) {
        // Because (drt, res_id) is unique, the count is 0 or 1. Take a row (t, r1, 2): rolling
        // back r1 version 1 gives 0 and is refused, applying version 1 gives 0 and is allowed, and
        // applying version 2 gives 1 and is refused.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE,
                "drt = ? AND res_id = ? AND res_version = ?", new String[]{drt, resId, resVersion});
    }

    /**
     * Records a processed release in one transaction: rolled back resources are removed unless
     * the same release applies another version of them (applyRollbackItems holds their resIds),
     * applied ones are stored with the release version.
     */
    public final void updateDynamicResourceItemProcessed(String drt, String drv,
            List<DynamicReleaseEntity> rollbackEntities, List<DynamicReleaseEntity> applyEntities,
            Set<String> applyRollbackItems) {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes and inserts commit together. An exception, such as the one thrown when an insert
        // fails, skips setTransactionSuccessful, so endTransaction rolls back every change.
        db.beginTransaction();
        try {
            if (rollbackEntities != null) {
                for (DynamicReleaseEntity entity : rollbackEntities) {
                    // The set must hold bare resIds (ApplyRollbackSetBuilder with idOnly true). A
                    // listed resource keeps its row for the insert below to overwrite, so rolling
                    // back r1@1 and applying r1@2 with {r1} leaves r1 at version 2. A null set
                    // deletes every rolled-back resource.
                    if (applyRollbackItems == null || !applyRollbackItems.contains(entity.resId)) {
                        db.delete(TABLE, "drt = ? AND res_id = ?", new String[]{drt, entity.resId});
                    }
                }
            }
            if (applyEntities != null) {
                for (DynamicReleaseEntity entity : applyEntities) {
                    ContentValues values = new ContentValues();
                    values.put("drt", drt);
                    values.put("res_id", entity.resId);
                    values.put("res_version", entity.resVersion);
                    values.put("drv", drv);
                    // CONFLICT_REPLACE swaps out any row with the same drt and resId; -1 means the
                    // row was not written.
                    if (db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                        throw new IllegalStateException("fail to store " + entity);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
