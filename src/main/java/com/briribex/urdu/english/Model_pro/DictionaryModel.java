/*
 * Loads a word list from an input stream into an AutoCompleteWordModel on a background AsyncTask
 * and answers prefix completions from whichever model is current. Until the task finishes,
 * complete queries the empty model created when the field is initialised. onPostExecute then swaps
 * in the loaded model on the main thread. If reading fails, the exception is logged and an empty
 * model replaces the initial one.
 */
package com.briribex.urdu.english.Model_pro;

import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.briribex.urdu.english.utils.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

@Keep
public class DictionaryModel {
    public AutoCompleteWordModel mDictionary = new AutoCompleteWordModel();

    private static DictionaryModel instance;

    /**
     * Only the first call creates the instance and starts loading, so the stream passed on any
     * later call is never read.
     */
    public static DictionaryModel getInstance(InputStream inputStream) {
        if (instance == null) {
            instance = new DictionaryModel(inputStream);
        }

        return instance;
    }

    /**
     * Loading starts as soon as the object is built; AsyncTask.execute has to be called from the
     * main thread.
     */
    protected DictionaryModel(final InputStream inputStream) {
        new DictionaryLoadTask().execute(inputStream);
    }

    public Collection<String> complete(final String prefix) {
        return mDictionary.autoComplete(prefix);
    }

    private class DictionaryLoadTask extends AsyncTask<InputStream, Void, AutoCompleteWordModel> {

        @Override
        public AutoCompleteWordModel doInBackground(final InputStream... fileChannel) {
            try (final BufferedReader br = new BufferedReader(
                        new InputStreamReader(fileChannel[0], StandardCharsets.UTF_8))) {
                String line = "";
                final AutoCompleteWordModel dictionary = new AutoCompleteWordModel();

                // Reads one word per line; each line is trimmed, so a blank line is inserted as an
                // empty string.
                while ((line = br.readLine()) != null) {
                    dictionary.insert(line.trim());
                }

                return dictionary;
            } catch (final Exception e) {
                // Any failure while reading or inserting discards the partly built dictionary and
                // logs the exception with its stack trace.
                Logger.logException(DictionaryLoadTask.class.getName(), "Cannot load auto-complete trie for English",
                        e);
                return new AutoCompleteWordModel();

            }
        }

        @Override
        public void onPostExecute(final AutoCompleteWordModel dictionary) {
            // Runs on the main thread, so the reference that complete reads only changes there.
            mDictionary = dictionary;
        }
    }
}
