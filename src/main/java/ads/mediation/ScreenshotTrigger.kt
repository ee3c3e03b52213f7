package ads.mediation

/**
 * What took an ad's screenshot: 1 a scheduled capture of the ad's activity, 2 a capture of the
 * foreground activity while the ad shows (the codes the tasks pass).
 */
typealias ScreenshotTrigger = Int

/** The image format of a screenshot, as the view screenshot task names it. */
typealias ScreenshotFormat = ImageFormat
