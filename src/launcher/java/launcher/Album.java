package launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The phone's photo album (the media store's images), for the launcher: Robolectric has no media
 * provider, so this one takes what the app saves there (an insert, the picture written to the new
 * row's URI, then an update, or a delete when the writing failed) and keeps each picture as a file,
 * target/launcher/album/<id>.jpg.
 */
public class Album extends ContentProvider {
    private static final File FOLDER = new File("target/launcher/album");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The folder may be missing on a first start; createNewFile needs it to exist.
        FOLDER.mkdirs();
        // Ids count from 1 and the first free number is taken. createNewFile creates the file only
        // when it does not exist yet, so pictures kept from earlier starts keep their ids. An IO
        // failure gives no row (null).
        for (long id = 1; ; id++) {
            try {
                if (picture(id).createNewFile()) return ContentUris.withAppendedId(uri, id);
            } catch (IOException e) {
                return null;
            }
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = picture(ContentUris.parseId(uri));
        // Only ids that insert created can be opened. The mode, such as "w" or "r", is turned into
        // open flags.
        if (!file.exists()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A row is there exactly when its file exists. No columns are stored, so values are
        // ignored, and 1 or 0 tells whether the row was found.
        return picture(ContentUris.parseId(uri)).exists() ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return picture(ContentUris.parseId(uri)).delete() ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    private static File picture(long id) {
        return new File(FOLDER, id + ".jpg");
    }
}
