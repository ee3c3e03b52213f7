package app.metrica.reporter;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

/**
 * Implements the library interface and adds no members of its own.
 */
public final class CrashesDirectoryProviderImpl implements CrashesDirectoryProvider {
}
