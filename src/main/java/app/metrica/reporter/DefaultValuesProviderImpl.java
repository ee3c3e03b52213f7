package app.metrica.reporter;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

/**
 * Implements the library interface and adds no members of its own.
 */
public final class DefaultValuesProviderImpl implements DefaultValuesProvider {
}
