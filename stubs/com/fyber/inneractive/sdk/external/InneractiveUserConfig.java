// Stand-in for the DT Exchange (Inneractive) SDK user targeting.
package com.fyber.inneractive.sdk.external;

public class InneractiveUserConfig {
    public enum Gender {
        MALE,
        FEMALE
    }

    private int age;
    private Gender gender;

    public static boolean ageIsValid(int age) {
        return age >= 1 && age <= 120;
    }

    public InneractiveUserConfig setAge(int age) {
        this.age = age;
        return this;
    }

    public int getAge() {
        return age;
    }

    public InneractiveUserConfig setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public Gender getGender() {
        return gender;
    }
}
