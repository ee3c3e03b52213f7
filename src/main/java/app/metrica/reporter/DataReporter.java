package app.metrica.reporter;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Reports a Bundle of data, which must not be null.
 */
public interface DataReporter {
	void reportData(@NonNull Bundle data);
}
