// Stand-in for the object a factory.Factory makes (renamed package).
package factory;

public class Product {
}
