// Stand-in for the layout library's (DivKit) storage manager, renamed into the storage package, that app/di's AppComponent names.
package storage

class StorageManager
