// Stand-in for a service-loader contract (a library's, renamed package) that androidx/activity/b_2.s lists.
package service

interface ServiceProvider
