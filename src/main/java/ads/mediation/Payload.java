package ads.mediation;

/**
 * What a {@link ValueHolder} holds; the first commit names no member of it.
 */
public interface Payload {
}
