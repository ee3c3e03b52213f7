// Stand-in for an ad SDK's (renamed) web-view bridge result callback.
package webresult

interface ResultCallback
