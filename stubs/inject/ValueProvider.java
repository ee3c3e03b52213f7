// Stand-in for the dependency-injection value provider (renamed package) that androidx/activity/b0_2 implements.
package inject;

public interface ValueProvider {
    Object get();
}
