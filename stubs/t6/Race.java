// Stand-in for the offer wall SDK's user profile value (race).
package t6;

public enum Race {
    asian, black, hispanic, indian, middle_eastern, native_american, pacific_islander, white, other
}
