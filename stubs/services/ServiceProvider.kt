// Stand-in for a service-loader contract (a library's, renamed package) that androidx/activity/CommonUtils.loadServices lists.
package services

interface ServiceProvider
