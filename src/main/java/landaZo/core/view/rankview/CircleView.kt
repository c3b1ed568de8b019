/*
 * Draws an animated burst: a filled circle with its center cut out to form a ring, plus five short
 * rays leaving the ring's inner edge. Each frame is composed on a private offscreen bitmap and
 * then copied onto the view's canvas, because the clearing step must erase only the shape drawn
 * this frame, not whatever lies beneath the view. Three progress values scale the radii against
 * half the view width. The companion's Property objects let an animator set those values; each set
 * queues a redraw.
 */
package landaZo.core.view.rankview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Property
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class CircleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val circlePaint: Paint = Paint()
    private val sectorPaint: Paint = Paint()
    private val maskPaint: Paint = Paint()
    /**
     * These are fractions of maxCircleSize rather than pixels; for example, 0.5 with maxCircleSize
     * 100 gives a radius of 50.
     */
    internal var innerCircleRadiusProgress: Float = 0.toFloat()
    internal var outerCircleRadiusProgress: Float = 0.toFloat()
    internal var sectorRadiusProgress: Float = 0.toFloat()
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var maxCircleSize: Int = 0
    /**
     * tempBitmap and tempCanvas are null until onSizeChanged first runs, so onDraw depends on a
     * size having been assigned before it.
     */
    private var tempBitmap: Bitmap? = null
    private var tempCanvas: Canvas? = null
    private val sectorsRadians = listOf(ANGLE_300_IN_RADIANS, ANGLE_240_IN_RADIANS, ANGLE_30_IN_RADIANS, ANGLE_90_IN_RADIANS, ANGLE_150_IN_RADIANS)

    init {
        with(circlePaint) {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        with(maskPaint) {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }

        with(sectorPaint) {
            style = Paint.Style.FILL
            strokeWidth = 4f
        }
    }

    /**
     * The stored size only takes effect on the next measure pass, where onMeasure replaces the
     * measured dimensions with it.
     */
    fun setSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If either stored dimension is still 0, the measurement from View's default logic is
        // kept.
        if (viewWidth != 0 && viewHeight != 0) {
            setMeasuredDimension(viewWidth, viewHeight)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With a width of 200, maxCircleSize is 100, so a progress of 1.0 reaches the view's side
        // edges.
        maxCircleSize = w / 2
        tempBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        tempCanvas = Canvas(tempBitmap!!)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val circleX: Float = (width / 2).toFloat()
        val circleY: Float = (height / 2).toFloat()
        // CLEAR mode ignores the given color and wipes every pixel, which removes the previous
        // frame's ring and rays.
        tempCanvas?.drawColor(0xFFFFFF, PorterDuff.Mode.CLEAR)
        tempCanvas?.drawCircle(
            circleX,
            circleY,
            outerCircleRadiusProgress * maxCircleSize,
            circlePaint
        )
        // Cut the inner circle out of the outer one to leave a ring
        tempCanvas?.drawCircle(
            circleX,
            circleY,
            innerCircleRadiusProgress * maxCircleSize + 1,
            maskPaint
        )

        // The rays start at the unpadded inner radius. With inner progress 0.5 and maxCircleSize
        // 100, the hole has radius 51 while the rays begin at 50.
        val sectrStartRadius = innerCircleRadiusProgress * maxCircleSize
        val sectrFinishRadius = sectorRadiusProgress * maxCircleSize
        // Each ray runs along its angle from the start radius to the finish radius, measured from
        // the center. Canvas y grows downward, so positive sine values point below the center.
        sectorsRadians.forEach { radian ->
            tempCanvas?.drawLine(
                (sectrStartRadius * cos(radian)).toFloat() + circleX,
                (sectrStartRadius * sin(radian)).toFloat() + circleY,
                (sectrFinishRadius * cos(radian)).toFloat() + circleX,
                (sectrFinishRadius * sin(radian)).toFloat() + circleY,
                sectorPaint
            )
        }
        // The bitmap is drawn at the origin with no paint, so its pixels land one-to-one on the
        // view.
        canvas.drawBitmap(tempBitmap!!, 0f, 0f, null)
    }

    /**
     * The ring and the rays share one color. The change appears on the next draw.
     */
    fun setCircleColor(color: Int) {
        circlePaint.color = color
        sectorPaint.color = color
        invalidate()
    }

    companion object {

        private const val ANGLE_300_IN_RADIANS = 5.23
        private const val ANGLE_240_IN_RADIANS = 4.19
        private const val ANGLE_30_IN_RADIANS = .52
        private const val ANGLE_90_IN_RADIANS = 1.57
        private const val ANGLE_150_IN_RADIANS = 2.62

        /**
         * An animator drives the view through these objects. Each setter uses postInvalidate, so
         * it may be called from a thread other than the UI thread.
         */
        val INNER_CIRCLE_RADIUS_PROGRESS: Property<CircleView, Float> =
            object : Property<CircleView, Float>(Float::class.java, "innerCircleRadiusProgress") {
                override fun get(`object`: CircleView): Float? = `object`.innerCircleRadiusProgress

                override fun set(`object`: CircleView, value: Float?) {
                    // A null value passed to this setter throws instead of being stored.
                    `object`.innerCircleRadiusProgress = value!!
                    `object`.postInvalidate()
                }
            }

        val OUTER_CIRCLE_RADIUS_PROGRESS: Property<CircleView, Float> =
            object : Property<CircleView, Float>(Float::class.java, "outerCircleRadiusProgress") {
                override fun get(`object`: CircleView): Float? = `object`.outerCircleRadiusProgress

                override fun set(`object`: CircleView, value: Float?) {
                    `object`.outerCircleRadiusProgress = value!!
                    `object`.postInvalidate()
                }
            }

        val SECTOR_RADIUS_PROGRESS: Property<CircleView, Float> =
            object : Property<CircleView, Float>(Float::class.java, "sectorRadiusProgress") {
                override fun get(`object`: CircleView): Float? = `object`.sectorRadiusProgress

                override fun set(`object`: CircleView, value: Float?) {
                    `object`.sectorRadiusProgress = value!!
                    `object`.postInvalidate()
                }
            }
    }

}
