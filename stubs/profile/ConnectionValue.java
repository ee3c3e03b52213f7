// Stand-in for the offer wall SDK's user profile value (connection).
package profile;

public enum ConnectionValue {
    wifi, three_g
}
