// Stand-in for the platform's service provider (a library's, renamed package) that androidx/activity/b_2.s lists.
package platform

class PlatformServiceProvider : service.ServiceProvider
