// Stand-in for the offer wall SDK's user profile value (marital status).
package profile;

public enum MaritalStatusValue {
    single, relationship, married, divorced, engaged
}
