// Stand-in for a service type of the layout library (DivKit), renamed package, that app/factories' providers pass on.
package source

interface DataSource
