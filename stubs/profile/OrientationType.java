// Stand-in for the offer wall SDK's user profile value (sexual orientation).
package profile;

public enum OrientationType {
    straight, bisexual, gay, unknown
}
