//! Native backend of kusvg: parses SVG with usvg and answers the Kotlin bindings' calls.

use std::sync::Arc;

uniffi::setup_scaffolding!();

/// Raised with each native record or method change that the Kotlin side must follow.
const ABI_VERSION: u32 = 2;
const USVG_VERSION: &str = "0.47.0";

#[derive(uniffi::Record)]
pub struct USvgNativeInfo {
    pub abi_version: u32,
    pub usvg_version: String,
}

#[uniffi::export]
pub fn native_info() -> USvgNativeInfo {
    USvgNativeInfo { abi_version: ABI_VERSION, usvg_version: USVG_VERSION.to_owned() }
}

#[derive(Debug, uniffi::Error)]
pub enum USvgNativeError {
    InvalidOptions { details: String },
    InvalidFont { index: u32 },
    InvalidSvg { details: String },
}

impl std::fmt::Display for USvgNativeError {
    fn fmt(&self, f: &mut std::fmt::Formatter<'_>) -> std::fmt::Result {
        match self {
            Self::InvalidOptions { details } | Self::InvalidSvg { details } => f.write_str(details),
            Self::InvalidFont { index } => write!(f, "invalid font data at index {index}"),
        }
    }
}

impl std::error::Error for USvgNativeError {}

#[derive(uniffi::Enum)]
pub enum USvgShapeRendering {
    OptimizeSpeed,
    CrispEdges,
    GeometricPrecision,
}

#[derive(uniffi::Enum)]
pub enum USvgTextRendering {
    OptimizeSpeed,
    OptimizeLegibility,
    GeometricPrecision,
}

#[derive(uniffi::Enum)]
pub enum USvgImageRendering {
    OptimizeQuality,
    OptimizeSpeed,
    Smooth,
    HighQuality,
    CrispEdges,
    Pixelated,
}

#[derive(uniffi::Enum)]
pub enum USvgTextMode {
    Preserve,
    Paths,
}

#[derive(uniffi::Enum)]
pub enum USvgIndentKind {
    None,
    Spaces,
    Tabs,
}

#[derive(uniffi::Enum)]
pub enum USvgBoundsKind {
    Geometry,
    Stroke,
    Layer,
}

#[derive(uniffi::Record)]
pub struct USvgSize {
    pub width: f64,
    pub height: f64,
}

#[derive(uniffi::Record)]
pub struct USvgRect {
    pub x: f64,
    pub y: f64,
    pub width: f64,
    pub height: f64,
}

#[derive(uniffi::Record)]
pub struct USvgNativeOptions {
    pub dpi: f64,
    pub default_font_family: String,
    pub default_font_size: f64,
    pub languages: Vec<String>,
    pub default_width: f64,
    pub default_height: f64,
    pub style_sheet: Option<String>,
    pub shape_rendering: USvgShapeRendering,
    pub text_rendering: USvgTextRendering,
    pub image_rendering: USvgImageRendering,
    pub fonts: Vec<Vec<u8>>,
}

#[derive(uniffi::Record)]
pub struct USvgNativeWriteOptions {
    pub text_mode: USvgTextMode,
    pub id_prefix: Option<String>,
    pub coordinates_precision: u32,
    pub transforms_precision: u32,
    pub use_single_quote: bool,
    pub indent_kind: USvgIndentKind,
    pub indent_spaces: u32,
    pub attributes_indent_kind: USvgIndentKind,
    pub attributes_indent_spaces: u32,
    pub expand_viewport_padding: Option<f64>,
}

/// Parse options with their own font database; reused for every parse.
#[derive(uniffi::Object)]
pub struct USvgEngine {
    options: usvg::Options<'static>,
}

#[uniffi::export]
impl USvgEngine {
    #[uniffi::constructor]
    pub fn new(options: USvgNativeOptions) -> Result<Arc<Self>, USvgNativeError> {
        let default_size = usvg::Size::from_wh(options.default_width as f32, options.default_height as f32)
            .ok_or_else(|| USvgNativeError::InvalidOptions {
                details: format!(
                    "invalid default size {} x {}",
                    options.default_width, options.default_height
                ),
            })?;
        let mut parse = usvg::Options {
            dpi: options.dpi as f32,
            font_family: options.default_font_family,
            font_size: options.default_font_size as f32,
            languages: options.languages,
            shape_rendering: match options.shape_rendering {
                USvgShapeRendering::OptimizeSpeed => usvg::ShapeRendering::OptimizeSpeed,
                USvgShapeRendering::CrispEdges => usvg::ShapeRendering::CrispEdges,
                USvgShapeRendering::GeometricPrecision => usvg::ShapeRendering::GeometricPrecision,
            },
            text_rendering: match options.text_rendering {
                USvgTextRendering::OptimizeSpeed => usvg::TextRendering::OptimizeSpeed,
                USvgTextRendering::OptimizeLegibility => usvg::TextRendering::OptimizeLegibility,
                USvgTextRendering::GeometricPrecision => usvg::TextRendering::GeometricPrecision,
            },
            image_rendering: match options.image_rendering {
                USvgImageRendering::OptimizeQuality => usvg::ImageRendering::OptimizeQuality,
                USvgImageRendering::OptimizeSpeed => usvg::ImageRendering::OptimizeSpeed,
                USvgImageRendering::Smooth => usvg::ImageRendering::Smooth,
                USvgImageRendering::HighQuality => usvg::ImageRendering::HighQuality,
                USvgImageRendering::CrispEdges => usvg::ImageRendering::CrispEdges,
                USvgImageRendering::Pixelated => usvg::ImageRendering::Pixelated,
            },
            default_size,
            style_sheet: options.style_sheet,
            ..usvg::Options::default()
        };
        // The database starts empty and no system fonts are loaded: it holds the given fonts alone.
        let fontdb = parse.fontdb_mut();
        for (index, font) in options.fonts.into_iter().enumerate() {
            let faces = fontdb.len();
            fontdb.load_font_data(font);
            if fontdb.len() == faces {
                return Err(USvgNativeError::InvalidFont { index: index as u32 });
            }
        }
        Ok(Arc::new(Self { options: parse }))
    }

    pub fn parse_string(&self, svg: String) -> Result<Arc<USvgDocument>, USvgNativeError> {
        USvgDocument::new(usvg::Tree::from_str(&svg, &self.options))
    }

    /// usvg's data parsing also takes gzip-compressed SVG.
    pub fn parse_data(&self, data: Vec<u8>) -> Result<Arc<USvgDocument>, USvgNativeError> {
        USvgDocument::new(usvg::Tree::from_data(&data, &self.options))
    }
}

#[derive(uniffi::Object)]
pub struct USvgDocument {
    tree: usvg::Tree,
}

impl USvgDocument {
    fn new(tree: Result<usvg::Tree, usvg::Error>) -> Result<Arc<Self>, USvgNativeError> {
        tree.map(|tree| Arc::new(Self { tree }))
            .map_err(|error| USvgNativeError::InvalidSvg { details: error.to_string() })
    }

    /// Rewrites the root element's size and viewBox to cover the viewport and the padded content.
    /// The writer gives the root no viewBox, so its user space is the canvas from 0,0.
    fn expand_viewport(&self, svg: String, padding: f64, precision: usize) -> String {
        let root = self.tree.root();
        if !root.has_children() {
            return svg;
        }
        let size = self.tree.size();
        let (width, height) = (size.width() as f64, size.height() as f64);
        let content = root.abs_layer_bounding_box();
        let left = (content.left() as f64 - padding).min(0.0);
        let top = (content.top() as f64 - padding).min(0.0);
        let right = (content.right() as f64 + padding).max(width);
        let bottom = (content.bottom() as f64 + padding).max(height);
        if left >= 0.0 && top >= 0.0 && right <= width && bottom <= height {
            return svg;
        }
        let number = |value: f64| {
            let text = format!("{value:.precision$}");
            if text.contains('.') {
                text.trim_end_matches('0').trim_end_matches('.').to_owned()
            } else {
                text
            }
        };
        let (new_width, new_height) = (number(right - left), number(bottom - top));
        let view_box = format!("{} {} {new_width} {new_height}", number(left), number(top));
        let svg = set_root_attribute(svg, "width", &new_width, None);
        set_root_attribute(svg, "height", &new_height, Some(("viewBox", &view_box)))
    }
}

#[uniffi::export]
impl USvgDocument {
    pub fn size(&self) -> USvgSize {
        let size = self.tree.size();
        USvgSize { width: size.width() as f64, height: size.height() as f64 }
    }

    pub fn has_text(&self) -> bool {
        has_text(self.tree.root())
    }

    /// Canvas bounds of the node with [id]; None for an unknown id or a node without such bounds.
    pub fn bounds(&self, id: String, kind: USvgBoundsKind) -> Option<USvgRect> {
        let node = self.tree.node_by_id(&id)?;
        let rect = match kind {
            USvgBoundsKind::Geometry => node.abs_bounding_box(),
            USvgBoundsKind::Stroke => node.abs_stroke_bounding_box(),
            USvgBoundsKind::Layer => node.abs_layer_bounding_box()?.to_rect(),
        };
        Some(USvgRect {
            x: rect.x() as f64,
            y: rect.y() as f64,
            width: rect.width() as f64,
            height: rect.height() as f64,
        })
    }

    pub fn to_svg(&self, options: USvgNativeWriteOptions) -> String {
        let write = usvg::WriteOptions {
            id_prefix: options.id_prefix,
            preserve_text: matches!(options.text_mode, USvgTextMode::Preserve),
            coordinates_precision: options.coordinates_precision as u8,
            transforms_precision: options.transforms_precision as u8,
            use_single_quote: options.use_single_quote,
            indent: indent(options.indent_kind, options.indent_spaces),
            attributes_indent: indent(options.attributes_indent_kind, options.attributes_indent_spaces),
        };
        let svg = self.tree.to_string(&write);
        match options.expand_viewport_padding {
            Some(padding) => self.expand_viewport(svg, padding, options.coordinates_precision as usize),
            None => svg,
        }
    }
}

/// Replaces the value of the root element's attribute [name], then inserts [after] behind it with
/// the same separator that stands before [name].
fn set_root_attribute(svg: String, name: &str, value: &str, after: Option<(&str, &str)>) -> String {
    let tag_end = svg.find('>').unwrap_or(svg.len());
    let pattern = format!("{name}=");
    let Some(start) = svg[..tag_end]
        .match_indices(&pattern)
        .map(|(at, _)| at)
        .find(|&at| svg[..at].ends_with(char::is_whitespace))
    else {
        return svg;
    };
    let separator_start = svg[..start].trim_end().len();
    let separator = &svg[separator_start..start];
    let value_start = start + pattern.len();
    let quote = &svg[value_start..value_start + 1];
    let Some(length) = svg[value_start + 1..].find(quote) else {
        return svg;
    };
    let value_end = value_start + 1 + length;
    let mut attribute = format!("{name}={quote}{value}{quote}");
    if let Some((name, value)) = after {
        attribute.push_str(&format!("{separator}{name}={quote}{value}{quote}"));
    }
    format!("{}{attribute}{}", &svg[..start], &svg[value_end + 1..])
}

/// Looks through nested groups too, which usvg's `Tree::has_text_nodes` passes over.
fn has_text(group: &usvg::Group) -> bool {
    group.children().iter().any(|node| {
        let mut found = matches!(node, usvg::Node::Text(_));
        if let usvg::Node::Group(child) = node {
            found |= has_text(child);
        }
        node.subroots(|subroot| found |= has_text(subroot));
        found
    })
}

fn indent(kind: USvgIndentKind, spaces: u32) -> usvg::Indent {
    match kind {
        USvgIndentKind::None => usvg::Indent::None,
        USvgIndentKind::Spaces => usvg::Indent::Spaces(spaces as u8),
        USvgIndentKind::Tabs => usvg::Indent::Tabs,
    }
}
