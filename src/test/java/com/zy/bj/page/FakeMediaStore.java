/*
 * Serves a fake media gallery to tests as a content provider under the "media" authority.
 * install() clears the shared static rows, sets the directory for inserted files and registers the
 * provider. addImage() seeds rows, and query() returns them as a cursor, paged by a "limit N
 * offset M" clause. insert() appends a row whose path lies in that directory, and openFile() opens
 * the file of the row whose _id ends the URI. The rows are static, so install() must run before a
 * test's addImage() calls, or earlier rows stay visible and shift insert() ids.
 */
package com.zy.bj.page;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;

/**
 * The phone's MediaStore ("media" authority) for the tests: queries are answered from
 * {@link #images} (with PictureSelector's "limit N offset M" paging, "x AS y" columns by alias),
 * insert() adds the camera's output row, a file in {@link #dir}.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Shared by the provider and the test code. Each entry maps a column name to its value, and
     * list order is the order query() returns rows in.
     */
    static final List<Map<String, Object>> images = new ArrayList<>();
    static File dir;

    static void install(File insertDir) {
        // Clearing first keeps an earlier test's rows out of this test's queries and out of
        // insert()'s id numbering, which counts rows.
        images.clear();
        dir = insertDir;
        dir.mkdirs();
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // Creating it with a ProviderInfo whose authority is "media" routes content resolver calls
        // on media URIs to this class.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(info);
    }

    /** A gallery row for an image file, with the columns PictureSelector reads. */
    static void addImage(long id, File png, int w, int h) {
        // The caller picks the id, and duplicates are not checked: openFile() opens the first row
        // with a matching _id.
        Map<String, Object> img = new HashMap<>();
        img.put("_id", id); img.put("_data", png.getAbsolutePath()); img.put("mime_type", "image/png");
        img.put("width", w); img.put("height", h); img.put("duration", 0L); img.put("_size", png.length());
        img.put("bucket_display_name", "Camera"); img.put("_display_name", png.getName());
        img.put("bucket_id", 7L); img.put("date_added", 1700000000L + id); img.put("orientation", 0);
        images.add(img);
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
        // Bundle-style callers give the limit as an argument. A limit string L is rewritten to
        // "limit L" for the five-argument query(), and selection and sort are dropped.
        String limit = args == null ? null : args.getString("android:query-arg-sql-limit");
        return query(uri, projection, null, null, limit == null ? null : "limit " + limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no limit clause, every row comes back, starting from the first.
        int offset = 0, limit = Integer.MAX_VALUE;
        // Only the first match anywhere in sortOrder counts, so text such as an ORDER BY before it
        // is ignored. A number too large for int makes parseInt throw.
        Matcher m = Pattern.compile("limit (\\d+)(?: offset (\\d+))?").matcher(sortOrder == null ? "" : sortOrder);
        if (m.find()) {
            limit = Integer.parseInt(m.group(1));
            if (m.group(2) != null) offset = Integer.parseInt(m.group(2));
        }
        if (projection == null) projection = new String[] {"_id", "_data", "mime_type"};
        String[] cols = new String[projection.length];
        for (int i = 0; i < cols.length; i++) {
            // The index is searched in upper-cased text so " as " matches in any case. "COUNT(*)
            // AS count" yields the column "count". Without an alias, a "DISTINCT " prefix is
            // stripped.
            int as = projection[i].toUpperCase().lastIndexOf(" AS ");
            cols[i] = as >= 0 ? projection[i].substring(as + 4).trim() : projection[i].replace("DISTINCT ", "").trim();
        }
        MatrixCursor c = new MatrixCursor(cols);
        // Both ends are clamped so subList stays in range. With 5 rows, offset 4 and limit 20 give
        // the single row at index 4, and offset 9 gives an empty cursor. The long sum keeps offset
        // plus Integer.MAX_VALUE from overflowing.
        int from = Math.min(offset, images.size());
        int to = (int) Math.min((long) offset + limit, images.size());
        for (Map<String, Object> img : images.subList(from, to)) {
            Object[] row = new Object[cols.length];
            // Every row gets the total row count in "count", not the page size. Columns a row
            // lacks come back null, for example the width of an inserted row.
            for (int i = 0; i < cols.length; i++) row[i] = cols[i].equals("count") ? images.size() : img.get(cols[i]);
            c.addRow(row);
        }
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id is the trailing number of the URI. If no row has that id, FileNotFoundException
        // carries the URI.
        long id = ContentUris.parseId(uri);
        for (Map<String, Object> img : images) {
            if (((Number) img.get("_id")).longValue() == id) {
                return ParcelFileDescriptor.open(new File((String) img.get("_data")), ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids are 1000 plus the current row count, so the first insert after two addImage() calls
        // gets 1002.
        long id = 1000 + images.size();
        String name = values.getAsString("_display_name");
        Map<String, Object> row = new HashMap<>();
        row.put("_id", id);
        // Without a display name the file is named after the id, e.g. 1002.jpg. Only the path is
        // recorded here; the file is created when a caller writes through openFile().
        row.put("_data", new File(dir, name == null ? id + ".jpg" : name).getAbsolutePath());
        row.put("mime_type", values.getAsString("mime_type"));
        row.put("_display_name", name);
        images.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Every URI reports a PNG type, and delete and update change nothing and report zero rows.
     */
    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
