// Stand-in for the default service provider (a library's, renamed package) that androidx/activity/CommonUtils.loadServices lists.
package providers

class DefaultProvider : services.ServiceProvider
