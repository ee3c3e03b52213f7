// Stand-in for the offer wall SDK's user profile value (education level).
package user;

public enum EducationLevel {
    other, none, high_school, in_college, some_college, associates, bachelors, masters, doctorate
}
