// Stand-in for the myTarget SDK targeting parameters of a request.
package com.my.target.common;

public class CustomParams {
    private int age;
    private int gender = -1;

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }
}
